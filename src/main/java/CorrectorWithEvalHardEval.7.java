import edu.berkeley.nlp.lm.NgramLanguageModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

public class CorrectorWithEvalHardEval {
	NgramLanguageModel<String> lm;

	/*
	 * For the first line of the text it gets the 5grams, then for each 5gram it makes replacements and compares
	 * the 5gram frequencies of the original 5gram and of the new ones.
	 * It uses only the frequencies to make suggestions about errors
	 * */
	public HashMap<Integer,ArrayList<String>> runCorrectorBaseline5grams(String text) {
		Scanner s;
		try {
			s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer,ArrayList<String>>();

			if (s.hasNext()) {
				System.currentTimeMillis();
				String line = s.nextLine();
				line = line.toLowerCase();

				//separate the line in 5grams and add them to an ArrayList
				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for (int i=0;i<split.length-4;i++){
					String fivegram = "";
					for (int j=i;j<5+i && j<split.length;j++){
						fivegram += split[j]+" ";
					}

					fivegram = fivegram.substring(0, fivegram.length() - 1);
					if (!fivegrams.contains(fivegram)){
						fivegrams.add(fivegram);
					}
				}

				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount=0;
				List<String> list = Arrays.asList(line.trim().split("\\s+")); 
				lm.scoreSentence(list);
				while (itfive.hasNext()){
					//get the next 5gram and the candidate words for each of its positions
					String ngram = itfive.next();

					ArrayList<String> firstWordConfList=FirstWord(ngram); 
					ArrayList<String> secondWordConfList=SecondWord(ngram);
					ArrayList<String> thirdWordConfList=ThirdWord(ngram);
					ArrayList<String> fourthWordConfList=FourthWord(ngram);
					ArrayList<String> fifthWordConfList=FifthWord(ngram);

					String[] splitNgram = ngram.split(" ");
					if (ngramCount==0){		
						// get frequency of fivegram 
						int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 5)*10;
						Iterator<String> it1=firstWordConfList.iterator();
						while (it1.hasNext()){
							String word=it1.next();
							String testNgram=word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq = getFrequencyOfNgram1stWord(testNgram, 5)*10;
							if (freq>frequencyOfNgram1st){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount){
										sentenceTest += word + " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
								lm.scoreSentence(testList);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount), sug);
							}
						}
						// get frequency of fivegram
						int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 5)*10;
						Iterator<String> it2=secondWordConfList.iterator();
						while (it2.hasNext()){
							String word=it2.next();
							String testNgram=split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq = getFrequencyOfNgram2ndWord(testNgram, 5)*10;
							if (freq>frequencyOfNgram2nd){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+1){
										sentenceTest = word + " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
								lm.scoreSentence(testList);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+1), sug);
							}
						}
					}

					// get frequency of fivegram
					int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 5)*10;
					Iterator<String> it3=thirdWordConfList.iterator();
					while (it3.hasNext()){
						String word=it3.next();
						String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
						int freq = getFrequencyOfNgram3rdWord(testNgram, 5)*10;
						if (freq>frequencyOfNgram3rd){
							String [] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for (int i=0;i<sentenceSplit.length;i++){
								if (i == ngramCount+2){
									sentenceTest += word;
									sentenceTest += " ";
								}
								else{
									sentenceTest+=sentenceSplit[i]+" ";
								}
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
							List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
							lm.scoreSentence(testList);
							// add the word to the suggestions for this position unless it is already there
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
							if (sug==null){
								sug = new ArrayList<String>();
							}   
							if (!sug.contains(word)){
								sug.add(word);
							}
							suggestions.put(new Integer(ngramCount+2), sug);
						}
					}

					if (ngramCount==fivegrams.size()-1) {
						// get frequency of fivegram
						int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 5)*10;
						Iterator<String> it4=fourthWordConfList.iterator();
						while (it4.hasNext()){
							String word=it4.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
							int freq = getFrequencyOfNgram4thWord(testNgram, 5)*10;
							if (freq>frequencyOfNgram4th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+3){
										sentenceTest += word;
										sentenceTest += " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
								lm.scoreSentence(testList);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+3), sug);
							}
						}

						// get frequency of fivegram
						int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 5)*10;
						Iterator<String> it5=fifthWordConfList.iterator();
						while (it5.hasNext()){
							String word=it5.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
							int freq = getFrequencyOfNgram5thWord(testNgram, 5)*10;
							if (freq>frequencyOfNgram5th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+4){
										sentenceTest += word;
										sentenceTest += " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
								lm.scoreSentence(testList);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+4), sug);
							}
						}
					}

					ngramCount++;
				}
				System.currentTimeMillis();
				System.out.println(suggestions);
				return suggestions;
			}
			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/*
	 * Same as runCorrectorBaseline5grams, but compares weighted 4gram and 3gram frequencies
	 * of the original 5gram and of the new ones.
	 * */
	public HashMap<Integer,ArrayList<String>> runCorrectorBaseline4and3grams(String text) {
		Scanner s;
		try {
			s = new Scanner(text);

			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer,ArrayList<String>>();
			if (s.hasNext()) {

				System.currentTimeMillis();
				String line = s.nextLine();
				line = line.toLowerCase();

				//separate the line in 5grams and add them to an ArrayList
				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for (int i=0;i<split.length-4;i++){
					String fivegram = "";
					for (int j=i;j<5+i && j<split.length;j++){
						fivegram += split[j]+" ";
					}

					fivegram = fivegram.substring(0, fivegram.length() - 1);
					if (!fivegrams.contains(fivegram)){
						fivegrams.add(fivegram);
					}
				}

				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount=0;
				List<String> list = Arrays.asList(line.trim().split("\\s+")); 
				lm.scoreSentence(list);
				while (itfive.hasNext()){
					//get the next 5gram and the candidate words for each of its positions
					String ngram = itfive.next();

					ArrayList<String> firstWordConfList=FirstWord(ngram); 
					ArrayList<String> secondWordConfList=SecondWord(ngram);
					ArrayList<String> thirdWordConfList=ThirdWord(ngram);
					ArrayList<String> fourthWordConfList=FourthWord(ngram);
					ArrayList<String> fifthWordConfList=FifthWord(ngram);

					String[] splitNgram = ngram.split(" ");
					if (ngramCount==0){		
						// weighted 4gram and 3gram frequencies
						int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 4)*5+getFrequencyOfNgram1stWord(ngram, 3);
						Iterator<String> it1=firstWordConfList.iterator();
						while (it1.hasNext()){
							String word=it1.next();
							String testNgram=word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq = getFrequencyOfNgram1stWord(testNgram, 4)*5+getFrequencyOfNgram1stWord(testNgram, 3);
							if (freq>frequencyOfNgram1st){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount){
										sentenceTest += word + " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
								lm.scoreSentence(testList);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount), sug);
							}
						}
						// weighted 4gram and 3gram frequencies
						int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 4)*5+getFrequencyOfNgram2ndWord(ngram, 3);
						Iterator<String> it2=secondWordConfList.iterator();
						while (it2.hasNext()){
							String word=it2.next();
							String testNgram=split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq = getFrequencyOfNgram2ndWord(testNgram, 4)*5+getFrequencyOfNgram2ndWord(testNgram, 3);
							if (freq>frequencyOfNgram2nd){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+1){
										sentenceTest = word + " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
								lm.scoreSentence(testList);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+1), sug);
							}
						}
					}

					// weighted 4gram and 3gram frequencies
					int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 4)*5+getFrequencyOfNgram3rdWord(ngram, 3);
					Iterator<String> it3=thirdWordConfList.iterator();
					while (it3.hasNext()){
						String word=it3.next();
						String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
						int freq = getFrequencyOfNgram3rdWord(testNgram, 4)*5+getFrequencyOfNgram3rdWord(testNgram, 3);
						if (freq>frequencyOfNgram3rd){
							String [] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for (int i=0;i<sentenceSplit.length;i++){
								if (i == ngramCount+2){
									sentenceTest += word;
									sentenceTest += " ";
								}
								else{
									sentenceTest+=sentenceSplit[i]+" ";
								}
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
							List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
							lm.scoreSentence(testList);
							// add the word to the suggestions for this position unless it is already there
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
							if (sug==null){
								sug = new ArrayList<String>();
							}   
							if (!sug.contains(word)){
								sug.add(word);
							}
							suggestions.put(new Integer(ngramCount+2), sug);
						}
					}

					if (ngramCount==fivegrams.size()-1) {
						// weighted 4gram and 3gram frequencies
						int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 4)*5+getFrequencyOfNgram4thWord(ngram, 3);
						Iterator<String> it4=fourthWordConfList.iterator();
						while (it4.hasNext()){
							String word=it4.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
							int freq = getFrequencyOfNgram4thWord(testNgram, 4)*5+getFrequencyOfNgram4thWord(testNgram, 3);
							if (freq>frequencyOfNgram4th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+3){
										sentenceTest += word;
										sentenceTest += " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
								lm.scoreSentence(testList);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+3), sug);
							}
						}

						// weighted 4gram and 3gram frequencies
						int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 4)*5+getFrequencyOfNgram5thWord(ngram, 3);
						Iterator<String> it5=fifthWordConfList.iterator();
						while (it5.hasNext()){
							String word=it5.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
							int freq = getFrequencyOfNgram5thWord(testNgram, 4)*5+getFrequencyOfNgram5thWord(testNgram, 3);
							if (freq>frequencyOfNgram5th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+4){
										sentenceTest += word;
										sentenceTest += " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+")); 
								lm.scoreSentence(testList);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+4), sug);
							}
						}
					}

					ngramCount++;
				}
				System.currentTimeMillis();
				System.out.println(suggestions);
				return suggestions;
			}
			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;		
	}
}
